package com.like;

/** Stand-in for the LikeButton library's listener: hears a tap that turned liked on or off. */
public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
