/*
 * An empty FileProvider subclass, giving the app its own provider class.
 */
package com.media.vortex.basic.provider

import androidx.core.content.FileProvider

class VortexMediaProvider : FileProvider()
