// Stand-in for the OpenDsp SDK: what its video cache stores about a source, named as a type only.
package com.od.cache;

public class SourceInfo {
}
