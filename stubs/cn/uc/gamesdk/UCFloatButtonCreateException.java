// Stand-in for the UC game SDK, a sign-in and billing service that can't be had here.
// Declared by createFloatButton, as MainActivity catches it; the stand-in never throws it.
package cn.uc.gamesdk;

public class UCFloatButtonCreateException extends Exception
{
}
