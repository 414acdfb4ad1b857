// Stands in for the Gprinter SDK's label command builder (not served): only the drawer pins.
package com.gprinter.command;

public class LabelCommand {

    public enum FOOT {
        F2(0), F5(1);

        final byte value;

        FOOT(int value) {
            this.value = (byte) value;
        }
    }
}
