package usecase;

import repository.AreaRepository;

/**
 * Keeps the area repository and accepts null without a check.
 */
public final class AreaUseCase {
    public final AreaRepository areaRepository;

    public AreaUseCase(AreaRepository areaRepository) {
        this.areaRepository = areaRepository;
    }
}
