/** The game's tests and its start draw for real (robolectric.properties beside them gives the display and the surface). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package com.game.s.saisdj.game;

import org.robolectric.annotation.GraphicsMode;
