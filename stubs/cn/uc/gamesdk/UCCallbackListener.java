// Stand-in for the UC game SDK, a sign-in and billing service that can't be had here.
// Receives an SDK call's answer: code 0 is success.
package cn.uc.gamesdk;

public interface UCCallbackListener<T>
{
	void callback(int code, T data);
}
