// Stand-in for the Crashlytics kit, which no registry here serves: a kit object that the Fabric
// stand-in accepts; it reports nothing.
package com.crashlytics.android;

public class Crashlytics {
}
