package com.ixvavia.cartoonsketchphoto;

/**
 * Details of a face found in the edited picture; only its type is used.
 */
public class FaceDetails {
}
