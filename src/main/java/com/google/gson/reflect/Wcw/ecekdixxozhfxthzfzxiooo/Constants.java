/*
 * Declares a non-instantiable-by-design holder of five public static int constants with fixed
 * literal values and no methods.
 */
package com.google.gson.reflect.Wcw.ecekdixxozhfxthzfzxiooo;

public final class Constants {
    public static final int LSHQSJFVXE = 380219307;
    public static final int RVLIRYLBJN = -39490089;
    public static final int FLZHFWLDSU = 2120430820;
    public static final int YUQUBAGZPG = 1266462252;
    public static final int AYRLQSZBPE = -1559789565;
}
