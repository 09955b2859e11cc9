/*
 * Defines an Android activity that inherits Capacitor's BridgeActivity behavior, adding no code of
 * its own.
 */
package com.lordarix.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
