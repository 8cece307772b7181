// Stand-in for the UC game SDK, a sign-in and billing service that can't be had here.
// The game's ids and feature flags, handed to init.
package cn.uc.gamesdk.info;

public class GameParamInfo
{
	private FeatureSwitch mFeatureSwitch;
	private int mGameId, mCpId, mServerId;

	public void setFeatureSwitch(FeatureSwitch featureSwitch)
	{
		mFeatureSwitch = featureSwitch;
	}

	public void setGameId(int gameId)
	{
		mGameId = gameId;
	}

	public void setCpId(int cpId)
	{
		mCpId = cpId;
	}

	public void setServerId(int serverId)
	{
		mServerId = serverId;
	}
}
