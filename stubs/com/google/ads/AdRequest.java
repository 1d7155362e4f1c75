package com.google.ads;

import java.util.Set;

/**
 * Stand-in for the AdMob SDK's ad request (not rebuilt here): it only holds what it is given.
 */
public class AdRequest {
	public enum Gender {
		MALE
	}

	private Gender gender;
	private Set<String> keywords;

	public void setGender(Gender gender) {
		this.gender = gender;
	}

	public void setKeywords(Set<String> keywords) {
		this.keywords = keywords;
	}
}
