// Stand-in for the UC game SDK, a sign-in and billing service that can't be had here.
// A paid order; the stand-in never makes one, as it answers every payment unpaid.
package cn.uc.gamesdk.info;

public class OrderInfo
{
}
