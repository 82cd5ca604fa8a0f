/*
 * Holds permission item ids; PermissionHelper passes a constant's name as the id.
 */
package kd.imc.bdm.common.constant;

public enum ImcPermItemEnum {
    IMC_INVSM_CALLBACK
}
