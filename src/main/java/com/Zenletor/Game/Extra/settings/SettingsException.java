/*
 * A checked exception type that declares no fields or constructors of its own.
 */
package com.Zenletor.Game.Extra.settings;

public class SettingsException extends Exception {

}
