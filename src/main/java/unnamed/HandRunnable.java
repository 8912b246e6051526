/*
 * When run, starts RatingGuide's hand animation; show posts it with a 400 ms delay.
 */
package unnamed;

class HandRunnable implements Runnable {

    final RatingGuide ratingGuide;

    HandRunnable(RatingGuide ratingGuide) {
        this.ratingGuide = ratingGuide;
    }

    @Override
    public void run() {
        ratingGuide.animateHand();
    }
}
