/*
 * When run, starts the star animation on a GplayRatingStar; RatingGuide.show posts it 300 ms after
 * attaching the overlay.
 */
package unnamed;

import com.dravetra.batterysaver.master.view.GplayRatingStar;

class StarRunnable implements Runnable {

    final RatingGuide guide;
    final GplayRatingStar star;

    StarRunnable(RatingGuide ratingGuide, GplayRatingStar star) {
        guide = ratingGuide;
        this.star = star;
    }

    @Override
    public void run() {
        star.animateStars();
    }
}
