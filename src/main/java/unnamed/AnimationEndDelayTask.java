/*
 * Runnable posted by OptimizeAnimationEndListener after the grid scroll; it plays the apps
 * animation again with the listener's view and step.
 */
package unnamed;

class AnimationEndDelayTask implements Runnable {
    final OptimizeAnimationEndListener listener;

    AnimationEndDelayTask(OptimizeAnimationEndListener endListener) {
        listener = endListener;
    }

    @Override
    public void run() {
        listener.view.playAppsAnimation(listener.callback);
    }
}
