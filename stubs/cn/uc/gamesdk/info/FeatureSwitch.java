// Stand-in for the UC game SDK, a sign-in and billing service that can't be had here.
// Two feature flags that the game hands to init; the stand-in only keeps them.
package cn.uc.gamesdk.info;

public class FeatureSwitch
{
	private boolean mFirst, mSecond;

	public FeatureSwitch(boolean first, boolean second)
	{
		mFirst = first;
		mSecond = second;
	}
}
