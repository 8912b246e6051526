package unnamed;

import com.dravetra.batterysaver.master.view.ScanProgressView;

public abstract interface ScanProgressListener
{
  /**
   * Receives onProgress calls with the ScanProgressView, an int and a boolean.
   */
  public abstract void onProgress(ScanProgressView paramScanProgressView, int paramInt, boolean paramBoolean);
}
