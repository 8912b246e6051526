/*
 * Runs after the seek bar is laid out, when its width is known. It sets the label track width (for
 * example a width of 540 with a margin of 14 gives 512), places the label and moves the thumb to
 * the starting brightness.
 */
package unnamed;

import util.MathUtil;

class BrightnessLayoutRunnable implements Runnable {
    final BrightnessDialog dialog;

    BrightnessLayoutRunnable(BrightnessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        int[] location = new int[2];
        dialog.seekBar.getLocationOnScreen(location);

        dialog.maxWidth = dialog.seekBar.getWidth() - dialog.margin * 2;
        dialog.updateProgress(dialog.brightness);
        dialog.seekBar.setProgress(MathUtil.abs(dialog.brightness));
    }
}
