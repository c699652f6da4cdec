// Replacement of the auto image slider library's slide transforms, which no registry serves.
package com.smarteist.autoimageslider;

/** How one slide gives way to the next; SIMPLETRANSFORMATION swaps them with no effect. */
public enum SliderAnimations {
    /**
     * Only this one, unlike the library's many transforms.
     */
    SIMPLETRANSFORMATION
}
