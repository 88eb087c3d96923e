// Stand-in for the Sigmob SDK: the reward note a closed rewarded video hands over (the code reads nothing from it).
package com.sigmob.windad.rewardedVideo;

public class WindRewardInfo {
}
