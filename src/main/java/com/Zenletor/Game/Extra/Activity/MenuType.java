/*
 * Two context menu modes that song list listeners set before a menu opens.
 */
package com.Zenletor.Game.Extra.Activity;

enum MenuType {

    EDIT_MENU,
    PLAYLIST_MENU;
}
