// Stand-in for JPush JPushMessage (result of a tag/alias/mobile operation). The stand-in never
// sends one.
package cn.jpush.android.api;

public class JPushMessage {
}
