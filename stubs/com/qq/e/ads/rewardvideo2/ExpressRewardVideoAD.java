// Stand-in for the GDT SDK: the express rewarded video, named by the code but never loaded.
package com.qq.e.ads.rewardvideo2;

public class ExpressRewardVideoAD {
}
