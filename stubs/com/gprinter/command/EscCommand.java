// Stands in for the Gprinter SDK's ESC/POS command builder (not served): each call appends its standard bytes.
package com.gprinter.command;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.charset.Charset;
import java.util.Vector;

public class EscCommand {

    public enum UNDERLINE_MODE {
        OFF(0), UNDERLINE_1DOT(1);

        final byte value;

        UNDERLINE_MODE(int value) {
            this.value = (byte) value;
        }
    }

    public enum ENABLE {
        OFF(0), ON(1);

        final byte value;

        ENABLE(int value) {
            this.value = (byte) value;
        }
    }

    public enum FONT {
        FONTA(0);

        final byte value;

        FONT(int value) {
            this.value = (byte) value;
        }
    }

    public enum JUSTIFICATION {
        LEFT(0), CENTER(1), RIGHT(2);

        final byte value;

        JUSTIFICATION(int value) {
            this.value = (byte) value;
        }
    }

    public enum HRI_POSITION {
        NO_PRINT(0), ABOVE(1), BELOW(2);

        final byte value;

        HRI_POSITION(int value) {
            this.value = (byte) value;
        }
    }

    private static final Charset GB18030 = Charset.forName("GB18030");
    private final Vector<Byte> command = new Vector<>();

    public Vector<Byte> getCommand() {
        return command;
    }

    private void add(int... values) {
        for (int value : values) {
            command.add((byte) value);
        }
    }

    private void add(byte[] bytes) {
        for (byte b : bytes) {
            command.add(b);
        }
    }

    public void addInitializePrinter() {
        add(0x1B, '@');
    }

    public void addPrintAndFeedLines(byte lines) {
        add(0x1B, 'd', lines);
    }

    public void addPrintAndLineFeed() {
        add(0x0A);
    }

    public void addTurnUnderlineModeOnOrOff(UNDERLINE_MODE mode) {
        add(0x1B, '-', mode.value);
    }

    public void addTurnEmphasizedModeOnOrOff(ENABLE enable) {
        add(0x1B, 'E', enable.value);
    }

    public void addSelectPrintModes(FONT font, ENABLE emphasized, ENABLE doubleHeight, ENABLE doubleWidth, ENABLE underline) {
        add(0x1B, '!', font.value | emphasized.value << 3 | doubleHeight.value << 4 | doubleWidth.value << 5 | underline.value << 7);
    }

    public void addSelectJustification(JUSTIFICATION justification) {
        add(0x1B, 'a', justification.value);
    }

    public void addText(String text) {
        add(text.getBytes(GB18030));
    }

    public void addSetAbsolutePrintPosition(short position) {
        add(0x1B, '$', position, position >> 8);
    }

    public void addSetHorAndVerMotionUnits(byte horizontal, byte vertical) {
        add(0x1D, 'P', horizontal, vertical);
    }

    public void addOriginRastBitImage(Bitmap bitmap, int width, int mode) {
        if (bitmap == null) {
            return;
        }
        int height = bitmap.getHeight() * width / bitmap.getWidth();
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, false);
        int widthBytes = (width + 7) / 8;
        add(0x1D, 'v', '0', mode, widthBytes, widthBytes >> 8, height, height >> 8);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < widthBytes * 8; x += 8) {
                int bits = 0;
                for (int bit = 0; bit < 8 && x + bit < width; bit++) {
                    int pixel = scaled.getPixel(x + bit, y);
                    int luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
                    if (Color.alpha(pixel) >= 128 && luminance < 128) {
                        bits |= 0x80 >> bit;
                    }
                }
                add(bits);
            }
        }
    }

    public void addSelectPrintingPositionForHRICharacters(HRI_POSITION position) {
        add(0x1D, 'H', position.value);
    }

    public void addSetBarcodeHeight(byte height) {
        add(0x1D, 'h', height);
    }

    public void addSetBarcodeWidth(byte width) {
        add(0x1D, 'w', width);
    }

    public String genCodeB(String data) {
        return "{B" + data;
    }

    private void addBarcode(int type, String data) {
        byte[] bytes = data.getBytes(GB18030);
        add(0x1D, 'k', type, bytes.length);
        add(bytes);
    }

    public void addUPCA(String data) {
        addBarcode(65, data);
    }

    public void addUPCE(String data) {
        addBarcode(66, data);
    }

    public void addEAN13(String data) {
        addBarcode(67, data);
    }

    public void addEAN8(String data) {
        addBarcode(68, data);
    }

    public void addCODE39(String data) {
        addBarcode(69, data);
    }

    public void addITF(String data) {
        addBarcode(70, data);
    }

    public void addCODABAR(String data) {
        addBarcode(71, data);
    }

    public void addCODE93(String data) {
        addBarcode(72, data);
    }

    public void addCODE128(String data) {
        addBarcode(73, data);
    }

    public void addSelectErrorCorrectionLevelForQRCode(byte level) {
        add(0x1D, '(', 'k', 3, 0, 49, 69, level);
    }

    public void addSelectSizeOfModuleForQRCode(byte size) {
        add(0x1D, '(', 'k', 3, 0, 49, 67, size);
    }

    public void addStoreQRCodeData(String data) {
        byte[] bytes = data.getBytes(GB18030);
        add(0x1D, '(', 'k', bytes.length + 3, bytes.length + 3 >> 8, 49, 80, 48);
        add(bytes);
    }

    public void addPrintQRCode() {
        add(0x1D, '(', 'k', 3, 0, 49, 81, 48);
    }

    public void addGeneratePlus(LabelCommand.FOOT foot, byte onTime, byte offTime) {
        add(0x1B, 'p', foot.value, onTime, offTime);
    }

    public void addQueryPrinterStatus() {
        add(0x10, 0x04, 0x02);
    }
}
