package com.torvelio.base.baserx.bean;

/**
 * Single string field whose accessor names mirror it exactly.
 */
public class ErrorMessag {
    public String ERROR_Param_Format;

    public String getERROR_Param_Format() {
        return ERROR_Param_Format;
    }

    public void setERROR_Param_Format(String ERROR_Param_Format) {
        this.ERROR_Param_Format = ERROR_Param_Format;
    }
}
