/*
 * Reader contract that readParams and parseVector decode through; SerializedData implements it
 * over a byte array.
 */
package com.weldaVik;

public abstract class AbsSerializedData {

    public abstract int readInt32();

    public abstract String readString();
}
