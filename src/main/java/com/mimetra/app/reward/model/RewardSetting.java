/*
 * Sets how video rewards pay out; the default type None pays nothing.
 */
package com.mimetra.app.reward.model;

public class RewardSetting {
	public enum RewardType {
		None, Award_Coins
	}

	public RewardType type = RewardType.None;
}
