/*
 * Checks AggroRules.decide, which takes a cause, the config, the mob's facts, whether an
 * attribution was found and whether the cooldown still holds, and returns the first verdict whose
 * check fails. Starting from a candidate with every fact wrong, each check is made to pass in
 * turn, so the verdict steps through the whole order.
 */
package dev.welvotra.indirectaggro.logic;

import static dev.welvotra.indirectaggro.logic.AggroCause.FIRE;
import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.welvotra.indirectaggro.config.AggroConfig;

import org.junit.jupiter.api.Test;

class AggroRulesTest {

    /**
     * JUnit builds a new instance for each test, so each starts from the defaults.
     */
    private final AggroConfig config = new AggroConfig();

    @Test
    void eachCheckGivesItsVerdictInTheOrderOfTheVerdicts() {
        config.setEnabled(false);
        config.getCauses().setFire(false);
        // Candidate facts: mob, blamed tag, never-blamed tag, monster, neutral, pet, targeting, same level, distance.
        final AggroCandidate everythingWrong = new AggroCandidate(false, false, true, true, true, true, true, false, 0);
        assertEquals(AggroVerdict.MOD_DISABLED, AggroRules.decide(FIRE, config, everythingWrong, false, true));
        config.setEnabled(true);
        assertEquals(AggroVerdict.CAUSE_DISABLED, AggroRules.decide(FIRE, config, everythingWrong, false, true));
        config.getCauses().setFire(true);
        assertEquals(AggroVerdict.NO_ATTRIBUTION, AggroRules.decide(FIRE, config, everythingWrong, false, true));
        // An attribution is found now, but the candidate is in another level, so it is out of
        // reach even at distance 0.
        assertEquals(AggroVerdict.PLAYER_OUT_OF_REACH, AggroRules.decide(FIRE, config, everythingWrong, true, true));
        assertEquals(AggroVerdict.PLAYER_OUT_OF_REACH, AggroRules.decide(FIRE, config,
                new AggroCandidate(false, false, true, true, true, true, true, true, 64.1D), true, true));
        // Distance 64 passes where 64.1 fails, so the reach limit includes 64; not being a mob
        // then fails eligibility.
        assertEquals(AggroVerdict.MOB_NOT_ELIGIBLE, AggroRules.decide(FIRE, config,
                new AggroCandidate(false, false, false, true, true, true, true, true, 64), true, true));
        // Being in the never-blamed tag outweighs being in the blamed tag.
        assertEquals(AggroVerdict.MOB_NOT_ELIGIBLE, AggroRules.decide(FIRE, config,
                new AggroCandidate(true, true, true, true, true, true, true, true, 64), true, true));
        final AggroCandidate pet = new AggroCandidate(true, false, false, true, true, true, true, true, 64);
        assertEquals(AggroVerdict.OWN_PET, AggroRules.decide(FIRE, config, pet, true, true));
        final AggroCandidate targeting = new AggroCandidate(true, false, false, true, true, false, true, true, 64);
        // The last flag says the cooldown still holds, and it is checked before targeting.
        assertEquals(AggroVerdict.ON_COOLDOWN, AggroRules.decide(FIRE, config, targeting, true, true));
        assertEquals(AggroVerdict.ALREADY_TARGETING, AggroRules.decide(FIRE, config, targeting, true, false));
        assertEquals(AggroVerdict.BLAMED, AggroRules.decide(FIRE, config,
                new AggroCandidate(true, false, false, true, true, false, false, true, 64), true, false));
    }

    @Test
    void aMobIsEligibleWhenInTheBlamedTagAMonsterOrNeutral() {
        assertEquals(AggroVerdict.MOB_NOT_ELIGIBLE, decideForMob(false, false, false));
        assertEquals(AggroVerdict.BLAMED, decideForMob(true, false, false));
        assertEquals(AggroVerdict.BLAMED, decideForMob(false, true, false));
        assertEquals(AggroVerdict.BLAMED, decideForMob(false, false, true));
    }

    /**
     * Every other fact passes, so only eligibility can decide the verdict.
     */
    private AggroVerdict decideForMob(boolean inBlamedTag, boolean monster, boolean neutral) {
        return AggroRules.decide(FIRE, config,
                new AggroCandidate(true, inBlamedTag, false, monster, neutral, false, false, true, 1), true, false);
    }
}
