/* Stand-in for the game's native library cocos2djs, not part of this repository: empty, so that System.loadLibrary("cocos2djs") succeeds. */
