/*
 * Packs eleven suspendable bodies into one continuation class: label chooses the body and captured
 * holds that body's receiver. invoke casts the incoming argument, asks create for a fresh instance
 * bound to the completion, and runs it through invokeSuspend with the unit value. create copies
 * label and captured into the new instance and stores the argument in value, except for labels 7
 * and 8, which carry over this instance's value instead. invokeSuspend dispatches on label, and
 * anything a body throws leaves through sneakyThrow.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import sun.misc.Unsafe;

/**
 * One class for several suspend blocks; {@link #label} selects the block an instance runs.
 */
public final class SuspendBlock extends BaseContinuation implements SuspendEffect {
   /**
    * Values 0 to 9 pick their own body; any other byte runs the default body, which create marks
    * as 10.
    */
   public final byte label;
   /**
    * Argument of the current run, set by create after construction; for labels 7 and 8 it is
    * passed to the constructor from the previous instance instead.
    */
   public Object value;
   /**
    * Receiver of the body, cast per label in create and invokeSuspend, e.g. ParallelTasks for 0
    * and DualTasks for the default.
    */
   public final Object captured;

   /**
    * Used by create for labels 7 and 8, which set value at construction rather than afterwards.
    */
   public SuspendBlock(Object value, Object captured, s00 completion, byte label) {
      super(2, completion);
      this.label = label;
      this.value = value;
      this.captured = captured;
   }

   /**
    * Leaves value null; create fills it in right after construction.
    */
   public SuspendBlock(Object captured, s00 completion, byte label) {
      super(2, completion);
      this.label = label;
      this.captured = captured;
   }

   /**
    * Fixes the label at 3 so the captured ScopedSuspendBlock and the label cannot disagree.
    */
   public SuspendBlock(s00 completion, ScopedSuspendBlock block) {
      super(2, completion);
      this.label = 3;
      this.captured = block;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      byte label = this.label;
      UnitValue unit = UnitValue.VALUE;
      // Labels 0, 1, 6, 7 and 8 discard the body's result and return unit; the rest return it,
      // e.g. label 4 yields the boolean from its position check.
      switch (label) {
         case 0:
            {
               TaskScope scope = (TaskScope) value;
               ((SuspendBlock) create((s00) completion, scope)).invokeSuspend(unit);
               return unit;
            }
         case 1:
            {
               TaskScope scope = (TaskScope) value;
               ((SuspendBlock) create((s00) completion, scope)).invokeSuspend(unit);
               return unit;
            }
         case 2:
            {
               TaskScope scope = (TaskScope) value;
               return ((SuspendBlock) create((s00) completion, scope)).invokeSuspend(unit);
            }
         case 3:
            {
               DatabaseSource source = (DatabaseSource) value;
               return ((SuspendBlock) create((s00) completion, source)).invokeSuspend(unit);
            }
         case 4:
            {
               QueueEntry entry = (QueueEntry) value;
               return ((SuspendBlock) create((s00) completion, entry)).invokeSuspend(unit);
            }
         case 5:
            {
               TaskScope scope = (TaskScope) value;
               return ((SuspendBlock) create((s00) completion, scope)).invokeSuspend(unit);
            }
         case 6:
            {
               TaskScope scope = (TaskScope) value;
               ((SuspendBlock) create((s00) completion, scope)).invokeSuspend(unit);
               return unit;
            }
         case 7:
            {
               TaskScope scope = (TaskScope) value;
               ((SuspendBlock) create((s00) completion, scope)).invokeSuspend(unit);
               return unit;
            }
         case 8:
            {
               TaskScope scope = (TaskScope) value;
               ((SuspendBlock) create((s00) completion, scope)).invokeSuspend(unit);
               return unit;
            }
         case 9:
            {
               TaskScope scope = (TaskScope) value;
               return ((SuspendBlock) create((s00) completion, scope)).invokeSuspend(unit);
            }
         default:
            {
               TaskScope scope = (TaskScope) value;
               return ((SuspendBlock) create((s00) completion, scope)).invokeSuspend(unit);
            }
      }
   }

   @Override
   public final s00 create(s00 completion, Object value) {
      byte label = this.label;
      Object captured = this.captured;
      switch (label) {
         case 0:
            {
               SuspendBlock block = new SuspendBlock((ParallelTasks) captured, completion, (byte) 0);
               block.value = value;
               return block;
            }
         case 1:
            {
               SuspendBlock block = new SuspendBlock((ParallelWork) captured, completion, (byte) 1);
               block.value = value;
               return block;
            }
         case 2:
            {
               SuspendBlock block = new SuspendBlock((JobSlot) captured, completion, (byte) 2);
               block.value = value;
               return block;
            }
         case 3:
            {
               SuspendBlock block = new SuspendBlock(completion, (ScopedSuspendBlock) captured);
               block.value = value;
               return block;
            }
         case 4:
            {
               SuspendBlock block = new SuspendBlock((AppInOpenAds) captured, completion, (byte) 4);
               block.value = value;
               return block;
            }
         case 5:
            {
               SuspendBlock block = new SuspendBlock((BlockingCall) captured, completion, (byte) 5);
               block.value = value;
               return block;
            }
         case 6:
            {
               SuspendBlock block = new SuspendBlock((LifecycleBinding) captured, completion, (byte) 6);
               block.value = value;
               return block;
            }
         case 7:
            // Here the argument is dropped: the new instance takes this instance's value, so the
            // list must already be set (likewise the holder for label 8).
            return new SuspendBlock((ArrayList) this.value, (AppInSplashOpenAds) captured, completion, (byte) 7);
         case 8:
            return new SuspendBlock((StageHolder) this.value, (LifecycleStage) captured, completion, (byte) 8);
         case 9:
            {
               SuspendBlock block = new SuspendBlock((SuspendEffect) captured, completion, (byte) 9);
               block.value = value;
               return block;
            }
         default:
            {
               SuspendBlock block = new SuspendBlock((DualTasks) captured, completion, (byte) 10);
               block.value = value;
               return block;
            }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         byte label = this.label;
         boolean flag = false;
         UnitValue unit = UnitValue.VALUE;
         Object captured = this.captured;
         Object outcome = null;
         switch (label) {
            case 0:
               {
                  ResultUtil.throwOnFailure(result);
                  TaskScope scope = (TaskScope) this.value;
                  ParallelTasks tasks = (ParallelTasks) captured;
                  // Hands three ParallelTaskStep instances over the same tasks, selectors 0, 1 and
                  // 2, to ud3.t in that order with the same scope.
                  ud3.t(scope, null, new ParallelTaskStep(tasks, null, (byte) 0), 3);
                  ud3.t(scope, null, new ParallelTaskStep(tasks, null, (byte) 1), 3);
                  ud3.t(scope, null, new ParallelTaskStep(tasks, null, (byte) 2), 3);
                  return unit;
               }
            case 1:
               {
                  ResultUtil.throwOnFailure(result);
                  TaskScope scope = (TaskScope) this.value;
                  ParallelWork work = (ParallelWork) captured;
                  // Same pattern as label 0, with ParallelWorkStep over the captured work.
                  ud3.t(scope, null, new ParallelWorkStep(work, null, (byte) 0), 3);
                  ud3.t(scope, null, new ParallelWorkStep(work, null, (byte) 1), 3);
                  ud3.t(scope, null, new ParallelWorkStep(work, null, (byte) 2), 3);
                  return unit;
               }
            case 2:
               {
                  ResultUtil.throwOnFailure(result);
                  TaskScope scope = (TaskScope) this.value;
                  JobSlot slot = (JobSlot) captured;
                  AtomicReference active = slot.active;
                  // Takes the previous interceptor out of the slot, emptying it, and hands it to
                  // the new ResponseInterceptors.
                  ContextInterceptor previous = (ContextInterceptor) active.getAndSet(null);
                  StartedTask task = ud3.t(scope, null, new ResponseInterceptors(previous, slot, null, (byte) 2), 3);
                  // Publishes the new task only into an empty slot: a successful swap returns
                  // true; if the swap failed but the slot is empty again it retries; if another
                  // value now sits there it returns false and that value stays.
                  while (true) {
                     if (active.compareAndSet(null, task)) {
                        flag = true;
                     } else if (active.get() == null) {
                        continue;
                     }
                     return flag;
                  }
               }
            case 3:
               {
                  ResultUtil.throwOnFailure(result);
                  DatabaseSource source = (DatabaseSource) this.value;
                  // getClass acts as a null check on the source before the cast to
                  // DefaultDatabaseSource.
                  source.getClass();
                  SqliteDatabase database = ((DefaultDatabaseSource) source).database();
                  // The captured block runs with the database and its return value becomes this
                  // body's result.
                  return ((ScopedSuspendBlock) captured).invoke(database);
               }
            case 4:
               {
                  QueueEntry entry = (QueueEntry) this.value;
                  ResultUtil.throwOnFailure(result);
                  // True only for an AppInOpenAds whose position is at most the captured one's,
                  // e.g. 2 against 5 gives true, while 6 against 5 or any other entry type gives
                  // false.
                  return entry instanceof AppInOpenAds && ((AppInOpenAds) entry).position <= ((AppInOpenAds) captured).position ? true : flag;
               }
            case 5:
               {
                  ResultUtil.throwOnFailure(result);
                  TaskContext context = ((TaskScope) this.value).context();
                  BlockingCall call = (BlockingCall) captured;
                  try {
                     // lets the InterruptedException handler below compile
                     if (false) {
                        throw (InterruptedException) null;
                     }
                     InterruptibleState state = new InterruptibleState();
                     // Registers the state as a completion handler on the job taken from the
                     // context and keeps the returned handle on the state.
                     state.handle = JobUtils.onCompletion(JobUtils.jobOf(context), true, state);
                     while (true) {
                        Unsafe unsafe = UnsafeAccess.UNSAFE;
                        long offset = InterruptibleState.STATE_OFFSET;
                        int current = unsafe.getIntVolatile(state, offset);
                        // A word of 0 is confirmed with a compare-and-swap and retried if that
                        // swap fails; 2 and 3 go straight to the call; any other value goes to
                        // invalidState.
                        if (current != 0) {
                           if (current != 2 && current != 3) {
                              InterruptibleState.invalidState(current);
                              throw null;
                           }
                        } else if (!unsafe.compareAndSwapInt(state, offset, current, 0)) {
                           continue;
                        }
                        // clear runs in finally, so the state is reset whether call returns or
                        // throws.
                        try {
                           return call.call();
                        } finally {
                           state.clear();
                        }
                     }
                  } catch (InterruptedException e) {
                     // An interrupt surfaces as a CancellationException with the
                     // InterruptedException as its cause.
                     throw new CancellationException("Blocking call was interrupted due to parent cancellation")
                           .initCause(e);
                  }
               }
            case 6:
               {
                  ResultUtil.throwOnFailure(result);
                  TaskScope scope = (TaskScope) this.value;
                  LifecycleBinding binding = (LifecycleBinding) captured;
                  LifecycleTracker tracker = binding.tracker;
                  // Relies on LifecycleStage order: at INITIALIZED or any later stage the binding
                  // is added as an observer, while an earlier stage passes the scope's context to
                  // JobUtils.cancel instead.
                  if (tracker.state.compareTo(LifecycleStage.INITIALIZED) >= 0) {
                     tracker.addObserver(binding);
                  } else {
                     JobUtils.cancel(scope.context(), null);
                  }
                  return unit;
               }
            case 7:
               {
                  ResultUtil.throwOnFailure(result);
                  ArrayList list = (ArrayList) this.value;
                  AppInSplashOpenAds source = (AppInSplashOpenAds) captured;
                  // An empty list returns unit; a non-empty one calls StateSignals.signal and
                  // returns null, looking up the source's items first when the first element is
                  // null.
                  if (list.size() > 0) {
                     if (list.get(0) == null) {
                        source.getClass();
                        IndexedItems items = ItemLookup.find(source).items;
                        new ArrayList<>(items.count());
                        if (items.count() <= 0) {
                           throw null;
                        }
                        items.get(0).getClass();
                        StateSignals.signal();
                     } else {
                        StateSignals.signal();
                     }
                     unit = null;
                  }
                  return unit;
               }
            case 8:
               {
                  ResultUtil.throwOnFailure(result);
                  StageHolder holder = (StageHolder) this.value;
                  // Assigns before refresh, so refresh runs with the holder already holding the
                  // captured stage.
                  holder.stage = (LifecycleStage) captured;
                  holder.refresh();
                  return unit;
               }
            case 9:
               {
                  ResultUtil.throwOnFailure(result);
                  // The dispatcher comes from the scope's context; getClass null-checks it before
                  // the cast.
                  ContextElement element = ((TaskScope) this.value).context().get(ContextKeys.DISPATCHER);
                  element.getClass();
                  TaskDispatcher dispatcher = (TaskDispatcher) element;
                  DeferredResult deferred = JobUtils.newDeferred();
                  SuspendTask task = new SuspendTask(deferred, (SuspendEffect) captured, null, (byte) 22);
                  // Wraps the captured effect and the deferred in a SuspendTask and passes it to
                  // ud3.s with the GLOBAL scope, the dispatcher and UNDISPATCHED.
                  ud3.s(Scopes.GLOBAL, dispatcher, StartMode.UNDISPATCHED, task);
                  // While the deferred is pending, blocks on the dispatcher with an AwaitStep; an
                  // interrupt restarts the loop, and the first uninterrupted run's outcome is
                  // returned.
                  while (deferred.state() instanceof PendingState) {
                     try {
                        // lets the InterruptedException handler below compile
                        if (false) {
                           throw (InterruptedException) null;
                        }
                        outcome = Blocking.run(dispatcher, new AwaitStep(deferred, null, (byte) 10));
                     } catch (InterruptedException e) {
                        continue;
                     }
                     return outcome;
                  }
                  // Reached when the deferred was no longer pending on entry: a FailedState
                  // rethrows its cause, and any other state is unboxed into the result.
                  Object state = deferred.state();
                  if (!(state instanceof PendingState)) {
                     if (state instanceof FailedState) {
                        throw ((FailedState) state).cause;
                     }
                     outcome = StateBoxes.unbox(state);
                  } else {
                     StateErrors.fail("This job has not completed yet");
                  }
                  return outcome;
               }
            default:
               {
                  ResultUtil.throwOnFailure(result);
                  TaskScope scope = (TaskScope) this.value;
                  DualTasks tasks = (DualTasks) captured;
                  // Passes DualTaskStep selectors 1 then 2 to ud3.t; only the second call's return
                  // value becomes the body's result.
                  ud3.t(scope, null, new DualTaskStep(tasks, null, (byte) 1), 3);
                  return ud3.t(scope, null, new DualTaskStep(tasks, null, (byte) 2), 3);
               }
         }
      } catch (Throwable thrown) {
         // Rethrows through sneakyThrow so checked throwables, such as a FailedState cause,
         // propagate as they are rather than wrapped.
         throw sneakyThrow(thrown);
      }
   }

   // rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original object is thrown; the
      // RuntimeException return type only lets callers write throw.
      throw (T) thrown;
   }
}
