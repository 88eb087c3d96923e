/*
 * Empty marker interface for model types.
 */
package com.torvelio.base.bases;

public interface BaseModel {
}
