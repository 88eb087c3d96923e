/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.veldevia.lorrelia.homepage.bean;

public class LocationBean {
}
