/*
 * Callback log types; getValue returns the constant's name, such as invoiceError.
 */
package kd.imc.bdm.common.enums;

public enum CallBackLogTypeEnum {
    invoiceError, billError;

    public String getValue() {
        return name();
    }
}
