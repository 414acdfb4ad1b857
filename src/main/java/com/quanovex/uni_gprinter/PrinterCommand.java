package com.quanovex.uni_gprinter;

/**
 * Print and PrinterState act only when a connection reports ESC; any other mode gets a toast or
 * nothing.
 */
public enum PrinterCommand {
    ESC, //ESC/POS 命令，通常用于小票
    TSC, //TSC 命令，通常用于标签
}
