// Stand-in for the MSA OAID SDK: its result codes; the code only checks that the class is there and writes the codes as numbers.
package com.bun.miitmdid.core;

public class ErrorCode {
}
