// Stand-in for the OMID library bundled with the Mintegral SDK: the video ad position, named as a type only.
package com.iab.omid.library.mintegral.adsession.video;

public enum Position {
}
