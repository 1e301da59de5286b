/** Stand-in for the pull-to-refresh library as this app names it: drag type (content follows the finger). */
package com.liaoinstan.springview.widget;

public enum j {
    FOLLOW
}
