/*
 * Runnable that, when run, gives the view's app grid the adapter that
 * OptimizeAppView.getGridAdapter returns for that view.
 */
package unnamed;

import com.dravetra.batterysaver.master.optimize.OptimizeAppView;

public class AdapterAttachTask implements Runnable {
    final OptimizeAppView view;

    public AdapterAttachTask(OptimizeAppView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.appGrid.setAdapter(OptimizeAppView.getGridAdapter(view));
    }
}
