// Stand-in for the GDT SDK: its download FileProvider, the plain androidx one.
package com.qq.e.comm;

import androidx.core.content.FileProvider;

public class GDTFileProvider extends FileProvider {
}
