// Plain stand-in for the Sunmi device's printer service: what it prints stays on its paper as text.
package woyou.aidlservice.jiuiv5;

import android.os.RemoteException;

/**
 * Text and line feeds go into the open buffer, or else onto paper; only a committing
 * exitPrinterBufferWithCallback moves the buffer onto paper.
 */
public class StandInPrinterService extends IWoyouService.Stub {

    private final StringBuilder paper = new StringBuilder();

    private StringBuilder buffer;

    private boolean ready = true;

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public String paper() {
        return paper.toString();
    }

    @Override
    public void printerInit(ICallback callback) throws RemoteException {
        callback.onRunResult(ready);
    }

    @Override
    public void enterPrinterBuffer(boolean clean) {
        if (clean || buffer == null) buffer = new StringBuilder();
    }

    @Override
    public void printText(String text, ICallback callback) {
        (buffer != null ? buffer : paper).append(text);
    }

    @Override
    public void exitPrinterBufferWithCallback(boolean commit, ICallback callback) throws RemoteException {
        if (commit) paper.append(buffer);
        buffer = null;
        callback.onPrintResult(0, null);
    }

    @Override
    public void lineWrap(int n, ICallback callback) throws RemoteException {
        (buffer != null ? buffer : paper).append("\n".repeat(n));
        callback.onRunResult(true);
    }
}
