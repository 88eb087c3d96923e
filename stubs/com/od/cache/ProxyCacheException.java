// Stand-in for the OpenDsp SDK: the failure its video cache interfaces declare.
package com.od.cache;

public class ProxyCacheException extends Exception {
}
