// Stand-in for the UC game SDK, a sign-in and billing service that can't be had here.
// Thrown when a call is handed no listener, or logout() finds no logout listener.
package cn.uc.gamesdk;

public class UCCallbackListenerNullException extends Exception
{
	public UCCallbackListenerNullException(String message)
	{
		super(message);
	}
}
