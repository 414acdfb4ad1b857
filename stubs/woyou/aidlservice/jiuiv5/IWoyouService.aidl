// Stand-in for the Sunmi printer service's interface (a device's service, not served): the calls the module makes.
package woyou.aidlservice.jiuiv5;

import woyou.aidlservice.jiuiv5.ICallback;

interface IWoyouService {
    void printerInit(in ICallback callback);
    void enterPrinterBuffer(boolean clean);
    void printText(String text, in ICallback callback);
    void exitPrinterBufferWithCallback(boolean commit, in ICallback callback);
    void lineWrap(int n, in ICallback callback);
}
