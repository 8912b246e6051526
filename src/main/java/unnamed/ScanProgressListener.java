package unnamed;

import com.dravetra.batterysaver.master.view.ScanProgressView;

public interface ScanProgressListener
{
  /**
   * Receives the view, its progress and whether the progress reached the maximum.
   */
  void onProgress(ScanProgressView view, int progress, boolean complete);
}
