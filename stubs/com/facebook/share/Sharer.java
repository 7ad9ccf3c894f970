package com.facebook.share;

/** Stand-in for the Facebook SDK's sharer, which is not rebuilt here: only its result type. */
public interface Sharer {
	class Result {
		/**
		 * A public field in this stub; the SDK's Result exposes the id through getPostId().
		 */
		public final String postId;

		public Result(String postId) {
			this.postId = postId;
		}
	}
}
