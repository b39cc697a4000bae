package app.loader;

import com.torronor.majica.domain.model.AppError;

/**
 * Immutable snapshot; error and content may be null, which hashCode and toString allow.
 */
public final class LoaderUiState<Content> {
   public final boolean isLoading;
   public final AppError error;
   public final boolean isRefreshing;
   public final Content content;

   public LoaderUiState(boolean isLoading, AppError error, boolean isRefreshing, Content content) {
      this.isLoading = isLoading;
      this.error = error;
      this.isRefreshing = isRefreshing;
      this.content = content;
   }

   // Each set bit of mask takes the matching value from state instead of the argument.
   public static LoaderUiState copy(LoaderUiState state, boolean isLoading, AppError error, boolean isRefreshing, Object content, int mask) {
      // Example: mask 13 (1|4|8) keeps isLoading, isRefreshing and content from state and takes
      // only error from the argument.
      if ((mask & 1) != 0) {
         isLoading = state.isLoading;
      }

      if ((mask & 2) != 0) {
         error = state.error;
      }

      if ((mask & 4) != 0) {
         isRefreshing = state.isRefreshing;
      }

      if ((mask & 8) != 0) {
         content = state.content;
      }

      // Returns a raw LoaderUiState because content arrives as Object.
      return new LoaderUiState<>(isLoading, error, isRefreshing, content);
   }

   public String toString() {
      return "LoaderUiState(isLoading=" + this.isLoading + ", error=" + this.error + ", isRefreshing=" + this.isRefreshing + ", content=" + this.content + ')';
   }

   public int hashCode() {
      // Field order matters. Example: isLoading true, all else false or null: ((1*31)*31)*31 =
      // 29791.
      int result = (this.isLoading ? 1 : 0) * 31;
      AppError error = this.error;
      result = (result + (error == null ? 0 : error.hashCode())) * 31;
      result = (result + (this.isRefreshing ? 1 : 0)) * 31;
      Content content = this.content;
      return result + (content != null ? content.hashCode() : 0);
   }

   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof LoaderUiState)) {
         return false;
      } else {
         LoaderUiState other = (LoaderUiState)obj;
         if (this.isLoading != other.isLoading) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.error, other.error)) {
            return false;
         } else if (this.isRefreshing != other.isRefreshing) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.content, other.content)) {
            return false;
         } else {
            return true;
         }
      }
   }
}
