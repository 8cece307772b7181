// Stand-in for the UC game SDK, a sign-in and billing service that can't be had here.
// The order that the game hands to pay.
package cn.uc.gamesdk.info;

public class PaymentInfo
{
	private boolean mAllowContinuousPay;
	private float mAmount;
	private int mServerId;
	private String mRoleName, mCustomInfo;

	public void setAllowContinuousPay(boolean allowContinuousPay)
	{
		mAllowContinuousPay = allowContinuousPay;
	}

	public void setAmount(float amount)
	{
		mAmount = amount;
	}

	public float getAmount()
	{
		return mAmount;
	}

	public void setServerId(int serverId)
	{
		mServerId = serverId;
	}

	public int getServerId()
	{
		return mServerId;
	}

	public void setRoleName(String roleName)
	{
		mRoleName = roleName;
	}

	public String getRoleName()
	{
		return mRoleName;
	}

	public void setCustomInfo(String customInfo)
	{
		mCustomInfo = customInfo;
	}

	public String getCustomInfo()
	{
		return mCustomInfo;
	}
}
