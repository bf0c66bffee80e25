package flc.ast.view;

/**
 * Posted by WheelView after a touch ends. Once the scroll has stopped moving, it settles the wheel
 * on the nearest row and selects it; while the scroll still moves, it looks again later.
 */
public class SettleRunnable implements Runnable {
    public final WheelView wheel;

    public SettleRunnable(WheelView wheel) {
        this.wheel = wheel;
    }

    @Override
    public void run() {
        int scrollY = wheel.getScrollY();
        if (scrollY != wheel.lastScrollY) {
            wheel.lastScrollY = scrollY;
            wheel.postDelayed(this, wheel.scrollDelay);
            return;
        }
        // Rounds to the nearer row as updateColors does, so the highlighted row is selected.
        int row = scrollY / wheel.itemHeight;
        if (scrollY % wheel.itemHeight > wheel.itemHeight / 2) {
            row++;
        }
        wheel.smoothScrollTo(0, row * wheel.itemHeight);
        wheel.selection = row + wheel.offset;
    }
}
