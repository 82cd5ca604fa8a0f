/*
 * Holds the fields that CallbackHelperUtil reads from a callback log row's JSON.
 */
package kd.imc.bdm.common.dto;

public class CallbackLogVo {
    public Long id;
    public String callbackUrl;
    public String callbackContent;
}
