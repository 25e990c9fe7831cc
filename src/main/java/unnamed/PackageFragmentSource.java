/*
 * Maps a fully qualified package name to a list of fragment names. The nested singleton
 * implementation checks the name with NullChecks and then answers every lookup with an empty list.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface PackageFragmentSource {
    @NotNull
    List<String> getPackageFragments(@NotNull String packageFqName);

    public static final class EmptyPackageFragmentSource implements PackageFragmentSource {
        @NotNull
        public static final PackageFragmentSource.EmptyPackageFragmentSource INSTANCE = new PackageFragmentSource.EmptyPackageFragmentSource();

        @Override
        @NotNull
        public List<String> getPackageFragments(@NotNull String packageFqName) {
            NullChecks.checkNotNullParameter(packageFqName, "packageFqName");
            return ListFactory.emptyList();
        }
    }
}
